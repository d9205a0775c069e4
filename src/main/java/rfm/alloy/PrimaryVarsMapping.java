/*
 * Records, for each relation, which integer variable id belongs to each tuple string, and keeps
 * reverse maps sorted by id so the mapping can be written out. A single lazily created instance is
 * shared; put fills all three maps, toString prints the per-relation view, and writeToFile writes
 * one line per id in ascending order.
 */
package rfm.alloy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class PrimaryVarsMapping {
	private static PrimaryVarsMapping instance;

	private PrimaryVarsMapping() {
	}

	public static PrimaryVarsMapping getInstance() {
		if (instance == null) {
			instance = new PrimaryVarsMapping();
		}
		return instance;
	}

	public static boolean storeAndSavePrimaryVarsHackEnabled = false;
	
	// Nested map: relation name -> (tuple string -> variable id)
	private HashMap<String, HashMap<String, Integer>> relations = new HashMap<String, HashMap<String, Integer>>();
	/**
	 * Reverse indexes keyed by id; being TreeMaps, they keep ids ascending for writeToFile.
	 */
	private TreeMap<Integer, String> var2rel = new TreeMap<Integer, String>();
	private TreeMap<Integer, String> var2tup = new TreeMap<Integer, String>();

	/**
	 * Storing the same relation and tuple again with an equal id does nothing; a different id
	 * throws. Reusing an id for another tuple overwrites its reverse entries.
	 */
	public void put(String relation, String tuple, int id) {
		if (!relations.containsKey(relation)) {
			relations.put(relation, new HashMap<String, Integer>());
		}
		HashMap<String, Integer> tuples = relations.get(relation);
		if (!tuples.containsKey(tuple)) {
			tuples.put(tuple, id);
			var2rel.put(id, relation);
			var2tup.put(id, tuple);
		} else {
			if (!tuples.get(tuple).equals(id)) {
				throw new RuntimeException("Cannot store multiple boolean values for " + tuple);
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer str = new StringBuffer();
		for (String relName : relations.keySet()) {
			str.append("\n");
			str.append("Relation: " + relName + "\n");
			str.append("--------------------------  " + "\n");
			HashMap<String, Integer> tuples = relations.get(relName);
			for (String tuple : tuples.keySet()) {
				int id = tuples.get(tuple);
				str.append(tuple + "->" + id + "\n");
			}
		}
		return str.toString();
	}

	public void writeToFile(String filename) {
		try (BufferedWriter out = new BufferedWriter(new FileWriter(new File(filename)))) {
			for (Map.Entry<Integer, String> entry : var2rel.entrySet()) {
				Integer var = entry.getKey();
				assert var2tup.containsKey(entry.getKey());
				// For example, relation "a b", tuple "{x, y}" and id 7 give the line
				// "a_b\t{x,y}\t7".
				String rel = entry.getValue().replaceAll(" ", "_");
				String tup = var2tup.get(var).replaceAll(" ", "");

				out.write(String.format("%s\t%s\t%d\n", rel, tup, var));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

	}
}
