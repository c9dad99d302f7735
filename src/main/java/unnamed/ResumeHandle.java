/*
 * Single-method handle that is resumed with a result object.
 */
package unnamed;

public interface ResumeHandle {
    void resumeWith(Object result);
}
