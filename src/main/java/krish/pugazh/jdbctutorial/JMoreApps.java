/*
 * An empty public class with no fields, methods or behavior.
 */
package krish.pugazh.jdbctutorial;

public class JMoreApps {

}
