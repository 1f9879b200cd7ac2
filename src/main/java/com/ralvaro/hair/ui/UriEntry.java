/*
 * Holds a string key together with an index and a Uri. Equality and hashing use the key alone, so
 * two entries with the same key match whatever their index or Uri.
 */
package com.ralvaro.hair.ui;

import android.net.Uri;

class UriEntry {
	String key;
	int index;
	Uri uri;

	public UriEntry(String key, int index, Uri uri) {
		super();
		this.key = key;
		this.index = index;
		this.uri = uri;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UriEntry uriEntry = (UriEntry) o;

		// An entry with a null key equals only itself, through the identity check above.
		if (key == null || !key.equals(uriEntry.key))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = key != null ? key.hashCode() : 0;
		return result;
	}
}
