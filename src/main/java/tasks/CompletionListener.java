/*
 * Combines the success, failure and cancel callbacks so one object can be registered for every
 * outcome.
 */
package tasks;

interface CompletionListener extends OnSuccessListener, OnFailureListener, OnCanceledListener {
}
