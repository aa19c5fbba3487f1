package com.belrivan.smart.presenter.net;

/**
 * 服务器返回 code 不为 200 时抛出，description 为返回的 msg
 */
public class ResultException extends RuntimeException {

    public ResultException(String description) {
        super(description);
    }

    public String getDescription() {
        return getMessage();
    }
}
