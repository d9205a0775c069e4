/* Stand-in for recoder's Comment, which no package registry serves: a comment kept as its text. */
package recoder.java;

public class Comment extends JavaProgramElement {

	private final String text;

	public Comment(String text) {
		this.text = text;
	}

	protected String code() {
		return text;
	}

}
