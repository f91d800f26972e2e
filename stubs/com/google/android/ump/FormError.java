// Stand-in for the User Messaging Platform's FormError, which no registry here serves.
// Why a consent update or form failed.
package com.google.android.ump;

public class FormError {
    private final String message;

    FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
