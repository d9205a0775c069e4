/* Stand-in for recoder's CrossReferenceServiceConfiguration, which no package registry serves: only
 * the program factory that the transformations use. */
package recoder;

public class CrossReferenceServiceConfiguration {

	private final ProgramFactory programFactory = new ProgramFactory();

	public ProgramFactory getProgramFactory() {
		return programFactory;
	}

}
