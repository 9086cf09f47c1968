/*
 * Two process-wide mutable string slots; they stay null until something assigns them.
 */
package app.core;

/**
 * The two values that AwsCredentialsAdapter2's kind 0 hands out as AWS credentials. Nothing in
 * the tree sets them.
 */
public final class Language {
    public static String primaryValue;
    public static String secondaryValue;
}
