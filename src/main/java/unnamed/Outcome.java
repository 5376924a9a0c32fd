package unnamed;

/** What a {@link ResultCallback} is handed when a request is accepted or rejected; its callers read nothing of it. */
public final class Outcome {
}
