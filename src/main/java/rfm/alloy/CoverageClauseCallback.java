/*
 * Declares a hook that receives an Alloy solution together with its module and command, plus a
 * nested implementation that does nothing.
 */
package rfm.alloy;

import edu.mit.csail.sdg.alloy4compiler.ast.Command;
import edu.mit.csail.sdg.alloy4compiler.ast.Module;
import edu.mit.csail.sdg.alloy4compiler.translator.A4Solution;

public interface CoverageClauseCallback {
	public void call(A4Solution solution, Module context, Command command);

	public static class DummyCallback implements CoverageClauseCallback {
		@Override
		public void call(A4Solution solution, Module context, Command command) {
		}

	}
}
