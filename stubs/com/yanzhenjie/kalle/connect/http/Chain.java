/*
 * Replacement for Kalle's connect.http.Chain: the request at this step and the way to the next one.
 */
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

public interface Chain {

    Request request();

    Response proceed(Request request) throws IOException;
}
