/*
 * Checks the singleton PrimaryVarsMapping: storing the same relation, tuple and id twice is
 * accepted, toString groups tuples under their relation, and writeToFile emits tab-separated lines
 * in id order.
 */
package rfm.alloy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class PrimaryVarsMappingTest {

	@Test
	public void storesTriplesAndWritesThemInIdOrder() throws Exception {
		PrimaryVarsMapping mapping = PrimaryVarsMapping.getInstance();
		mapping.put("this/List next", "[N0, N1]", 7);
		mapping.put("this/List next", "[N1, N2]", 3);
		mapping.put("head", "[L0]", 5);
		mapping.put("head", "[L0]", 5);
		String listed = mapping.toString();
		assertTrue(listed.contains("Relation: this/List next\n"));
		assertTrue(listed.contains("[N0, N1]->7\n"));
		assertTrue(listed.contains("Relation: head\n--------------------------  \n[L0]->5\n"));

		File file = File.createTempFile("vars", ".txt");
		file.deleteOnExit();
		mapping.writeToFile(file.getPath());
		// Ids 3, 5, 7 set the order; the space in the relation becomes an underscore and tuples
		// lose theirs.
		assertEquals("this/List_next\t[N1,N2]\t3\nhead\t[L0]\t5\nthis/List_next\t[N0,N1]\t7\n",
				new String(Files.readAllBytes(file.toPath())));

		try {
			// A second id for the same tuple is refused.
			mapping.put("head", "[L0]", 6);
			fail();
		} catch (RuntimeException e) {
			assertEquals("Cannot store multiple boolean values for [L0]", e.getMessage());
		}
	}
}
