/*
 * Part of the Kalle replacement: runs one simple request and hands the converted answer to its Callback.
 */
package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.Work;
import com.yanzhenjie.kalle.connect.http.Call;

final class SimpleWork<S, F> extends Work {

    private final Request mRequest;
    private final Callback<S, F> mCallback;

    SimpleWork(Request request, Object tag, Callback<S, F> callback) {
        super(tag);
        mRequest = request;
        mCallback = callback;
    }

    @Override
    public Canceller start() {
        post(mCallback::onStart);
        return super.start();
    }

    @Override
    public void run() {
        try (Response response = Call.execute(mRequest)) {
            // fromCache is always false since this stub has no cache; Kalle's own requests can be
            // answered from its cache.
            SimpleResponse<S, F> result = Kalle.getConfig().getConverter()
                    .convert(mCallback.getSucceed(), mCallback.getFailed(), response, false);
            post(() -> mCallback.onResponse(result));
        } catch (Exception e) {
            post(() -> mCallback.onException(e));
        }
        end(mCallback::onEnd);
    }

    @Override
    protected void onCanceled() {
        mCallback.onCancel();
        mCallback.onEnd();
    }
}
