/*
 * Common contract for the top-level pieces of a source file, each rendered back to text for a
 * given unroll depth.
 */
package parser.declarations;

public interface Declaration {

	public String translate(int unroll);

}
