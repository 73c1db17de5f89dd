/*
 * Collects the single answer of one asynchronous SDK call, either a value or an error code, and
 * blocks the test until it arrives. Callers take one of result(), success() or done() to match the
 * SDK method's callback type. Every callback writes the shared volatile fields and sets done last.
 * await and awaitError then drive Robolectric's main looper and poll done, so callbacks posted to
 * the main thread run and answers from worker threads are seen. An error code that is not null
 * marks a failure, which is how the two wait methods tell the outcomes apart.
 */
package com.tuya.community.sdk.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;

import java.time.Duration;

/**
 * The outcome of one asynchronous SDK call: the value or the error code it reported. await() runs
 * the main looper (and lets worker threads finish) until the callback came.
 */
final class Outcome<T> {

    /**
     * volatile because callbacks can run on worker threads while the test thread polls. done is
     * written after value or the error, so a thread that reads done as true also sees them.
     */
    private volatile boolean done;
    private volatile T value;
    /**
     * null means no failure was reported. fail() turns a null code into "" so that a failure still
     * counts as one.
     */
    private volatile String errorCode;
    private volatile String errorMsg;

    ITuyaCommunityResultCallback<T> result() {
        return new ITuyaCommunityResultCallback<T>() {
            @Override
            public void onSuccess(T result) {
                // value is set before done, so await never returns before the value is visible.
                value = result;
                done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                fail(code, msg);
            }
        };
    }

    ISuccessFailureCallback success() {
        return new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                fail(code, msg);
            }
        };
    }

    ITuyaCommunityCallback done() {
        return new ITuyaCommunityCallback() {
            @Override
            public void onSuccess() {
                done = true;
            }

            @Override
            public void onFailure(String code, String msg) {
                fail(code, msg);
            }
        };
    }

    private void fail(String code, String msg) {
        // A null code is stored as "" so that awaitError and await still see a failure. For
        // example, onFailure(null, "x") makes awaitError return "".
        errorCode = code == null ? "" : code;
        errorMsg = msg;
        done = true;
    }

    private void waitFor() {
        // The first idle runs callbacks that are already posted. Answers that arrive synchronously
        // need no loop.
        shadowOf(Looper.getMainLooper()).idle();
        // The time limit is 10 seconds of wall clock. The idleFor calls below advance only
        // Robolectric's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!done && System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100 ms forward, so delayed posts run. The 5 ms
            // sleep gives worker threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!done) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that sleep cleared. The loop keeps polling until
                    // done or the time limit.
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (!done) org.junit.Assert.fail("no answer from the SDK");
    }

    /** Waits for a success and returns its value. */
    T await() {
        waitFor();
        // A success whose value is null returns null. Only a reported error code fails the test
        // here.
        if (errorCode != null) org.junit.Assert.fail("failed: " + errorCode + " " + errorMsg);
        return value;
    }

    /** Waits for a failure and returns its error code. */
    String awaitError() {
        waitFor();
        if (errorCode == null) org.junit.Assert.fail("expected a failure, got " + value);
        return errorCode;
    }
}
