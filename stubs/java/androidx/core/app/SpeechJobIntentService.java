/*
 * Stand-in for the vendor's copy of the job intent service (no file of the first commit holds it),
 * written from its caller (TuyaAssistantUpdateWidgetService): work enqueued with enqueueWork is
 * handed to onHandleWork on a worker thread, one item after another.
 */
package androidx.core.app;

public abstract class SpeechJobIntentService extends JobIntentService {
}
