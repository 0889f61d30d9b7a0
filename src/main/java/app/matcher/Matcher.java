package app.matcher;

import java.util.List;

import builder.Builder;

/**
 * Picks one entry out of a list of candidates, or returns null when none fits.
 */
public interface Matcher {
    Object find(List result, Builder type);
}
