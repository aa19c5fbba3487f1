/*
 * Data of the api/login reply, which carries the token returned by the server.
 */
package com.belrivan.smart.bean;

public class LoginActivityBean {
    private String token;

    public String getToken() {
        return token;
    }
}
