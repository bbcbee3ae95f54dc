package com.mobile.ubrand.view.utils;

import java.util.NoSuchElementException;

/**
 * A small stand-in for java.util.Optional, which needs API 24.
 */
public class CustomOptional<T> {

    private final T value;

    private CustomOptional(T value) {
        this.value = value;
    }

    public static <T> CustomOptional<T> of(T value) {
        if (value == null)
            throw new NullPointerException();
        return new CustomOptional<>(value);
    }

    public static <T> CustomOptional<T> empty() {
        return new CustomOptional<>(null);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * Throws NoSuchElementException when empty, so check isPresent first.
     */
    public T get() {
        if (value == null)
            throw new NoSuchElementException("No value present");
        return value;
    }
}
