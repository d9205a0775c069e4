/* Stand-in for recoder's Import, which no package registry serves: an import of a type, of a package's
 * types (multi import), or a static import. */
package recoder.java;

public class Import extends JavaProgramElement {

	private final String name;

	private final boolean staticImport;

	private final boolean multiImport;

	public Import(String name, boolean staticImport, boolean multiImport) {
		this.name = name;
		this.staticImport = staticImport;
		this.multiImport = multiImport;
	}

	/** The imported name, without the .* of a multi import. */
	public String getName() {
		return name;
	}

	public boolean isMultiImport() {
		return multiImport;
	}

	public void accept(SourceVisitor visitor) {
		visitor.visitImport(this);
	}

	protected String code() {
		return "import " + (staticImport ? "static " : "") + name + (multiImport ? ".*" : "") + ";";
	}

}
