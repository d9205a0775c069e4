/* Stand-in for recoder's Identifier, which no package registry serves: a name. */
package recoder.java;

public class Identifier extends JavaProgramElement {

	private final String text;

	public Identifier(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	protected String code() {
		return text;
	}

}
