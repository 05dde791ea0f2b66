// Stand-in for RxHttpUtils (com.allen.library), which is not served: the error handed to BaseObserver,
// with a readable message and the original failure as its cause.
package com.allen.library.exception;

public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
