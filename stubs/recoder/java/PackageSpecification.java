/* Stand-in for recoder's PackageSpecification, which no package registry serves: the package of a
 * compilation unit. */
package recoder.java;

public class PackageSpecification extends JavaProgramElement {

	private final String name;

	public PackageSpecification(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void accept(SourceVisitor visitor) {
		visitor.visitPackageSpecification(this);
	}

	protected String code() {
		return "package " + name + ";";
	}

}
