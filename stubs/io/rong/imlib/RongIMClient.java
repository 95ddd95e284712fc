/*
 * Stand-in for RongCloud IMLib's RongIMClient (io.rong.imlib): there is no IM server here.
 * Holds only what the app calls: the unread count (0, from an in-memory count), the callback
 * types and the error enums. Answers come on the main thread, as the SDK's do.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    // 没有服务器，不会收到消息，未读数一直是 0
    private int unreadCount;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void getUnreadCount(final ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(unreadCount);
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    /**
     * 替身从不报错，所以没有取值；app 只读 msg。
     */
    public enum ErrorCode {
        ;
        public String msg;
    }

    /**
     * 替身连接总是成功，所以没有取值。
     */
    public enum ConnectionErrorCode {
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }
}
