package com.cyneria.edergi.auth;

/**
 * Declares AuthenticationHandler as a class with no fields or methods.
 */
public class AuthenticationHandler {
}
