// Stand-in for FloraDB's TurbovegAttribute.
package de.unigreifswald.botanik.floradb.types;

public class TurbovegAttribute {

	private int id;
	private String description;
	private String name;
	private String type;
	private int typeId;
	private Object value;

	public void setId(int id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

}
