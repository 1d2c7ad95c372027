// Stand-in for FloraDB's Occurrence.
package de.unigreifswald.botanik.floradb.types;

public class Occurrence {

	public enum RecordStatus {
		COMPLETE
	}

	private Taxon taxon;
	private RecordStatus recordStatus;
	private Sample sample;

	public Taxon getTaxon() {
		return taxon;
	}

	public void setTaxon(Taxon taxon) {
		this.taxon = taxon;
	}

	public void setRecordStatus(RecordStatus recordStatus) {
		this.recordStatus = recordStatus;
	}

	public void setSample(Sample sample) {
		this.sample = sample;
	}

}
