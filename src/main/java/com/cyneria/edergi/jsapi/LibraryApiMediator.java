package com.cyneria.edergi.jsapi;

public class LibraryApiMediator extends JsApiMediator {
}
