/* Stand-in for recoder's DocComment, which no package registry serves: a documentation comment. */
package recoder.java;

public class DocComment extends Comment {

	public DocComment(String text) {
		super(text);
	}

}
