/*
 * Calls ProfileTask.doExecute directly with a chosen response code and reads the outcome from the
 * TaskCompletionSource's task. Code 0 completes it successfully with a null result, while the
 * tested non-zero code fails it with an ApiException carrying that same code.
 */
package com.huawei.hms.push.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.aaid.task.PushClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.Task;
import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class ProfileTaskTest {
    /**
     * The reason text and the empty body stay fixed; only the code differs between tests.
     */
    private Task run(int code) {
        TaskCompletionSource source = new TaskCompletionSource();
        new ProfileTask("push.profile", "{}", "entry").doExecute(new PushClient(RuntimeEnvironment.getApplication()),
                new ResponseErrorCode(code, "reason " + code), "", source);
        return source.getTask();
    }

    @Test
    public void codeZeroCompletesWithNull() {
        Task task = run(0);
        assertTrue(task.isSuccessful());
        assertNull(task.getResult());
    }

    @Test
    public void otherCodesFailWithTheirStatus() {
        Task task = run(907135000);
        assertTrue(task.isComplete());
        assertTrue(task.getException() instanceof ApiException);
        assertEquals(907135000, ((ApiException) task.getException()).getStatusCode());
    }
}
