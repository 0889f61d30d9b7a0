package builder;

/**
 * The options a {@link app.matcher.Matcher} is asked with; a DispatchHolder of kind 12 holds one.
 */
public class Builder {
}
