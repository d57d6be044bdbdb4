/*
 * Maps a finished task to a value; continueWithTask expects that value to be a Task.
 */
package tasks;

import java.io.IOException;

public interface Continuation {
  Object apply(Task task) throws IOException;
}
