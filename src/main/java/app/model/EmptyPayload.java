package app.model;

/**
 * No fields or methods, so an instance carries no data.
 */
public class EmptyPayload {
}
