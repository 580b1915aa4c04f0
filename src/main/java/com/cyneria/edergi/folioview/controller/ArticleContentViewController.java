/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.cyneria.edergi.folioview.controller;

public class ArticleContentViewController {
}
