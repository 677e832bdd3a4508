/*
 * Holds ServiceError, a throwable carrying a server error code and a message; BaseSubscriber
 * reports only the message.
 */
package com.valmeren.student.lib.retrofit;

public class ErrorHandle {

    /**
     * 服务器出错
     */
    public static class ServiceError extends Throwable {

        String errorCode;

        public ServiceError(String errorCode, String message) {
            super(message);
            this.errorCode = errorCode;
        }

    }


}
