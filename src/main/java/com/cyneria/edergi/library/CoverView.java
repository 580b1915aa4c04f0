package com.cyneria.edergi.library;

public class CoverView {
}
