package com.cyneria.edergi.library;

public class CoverGridView {
}
