/* Stand-in for recoder's Transformation, which no package registry serves: the service configuration,
 * its program factory and the report of a transformation that met no problem. */
package recoder.kit;

import recoder.CrossReferenceServiceConfiguration;
import recoder.ProgramFactory;

public abstract class Transformation {

	public static final ProblemReport NO_PROBLEM = new ProblemReport();

	private final CrossReferenceServiceConfiguration serviceConfiguration;

	protected Transformation(CrossReferenceServiceConfiguration serviceConfiguration) {
		this.serviceConfiguration = serviceConfiguration;
	}

	public CrossReferenceServiceConfiguration getServiceConfiguration() {
		return serviceConfiguration;
	}

	public ProgramFactory getProgramFactory() {
		return serviceConfiguration.getProgramFactory();
	}

}
