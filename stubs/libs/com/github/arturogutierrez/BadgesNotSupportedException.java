// Stand-in for the Badges library's exception (not served in a usable form): thrown when the
// launcher shows no badge count.
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {

    public BadgesNotSupportedException(String message) {
        super(message);
    }
}
