// Stand-in for FloraDB's Taxon: keeps the name only.
package de.unigreifswald.botanik.floradb.types;

public class Taxon {

	private String name;

	public Taxon(String name, Object a, Object b, Object c, Object d, int e, int f, Object g) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
