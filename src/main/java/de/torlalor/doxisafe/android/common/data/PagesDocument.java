/*
 * Renders a file reference, prefixed by "{pages};" when its page has numbers, as in
 * "{2-5};scan.pdf"; the default page has none, so only the path is rendered.
 */
package de.torlalor.doxisafe.android.common.data;

class PagesDocument {

	final String filepath;
	Page page;

	PagesDocument(String filepath) {
		this.filepath = filepath;
		page = new Page();
	}

	void setPage(Page page) {
		this.page = page;
	}


	String buildString() {
		String definition = "";

		if (!page.getPageNumbers().isEmpty()) {
			definition += "{" + page.getPageNumbers();
			definition += "}";
			definition += ";";
		}

		if (filepath.length() > 0) {
			definition += filepath;
		}

		return definition;
	}
}
