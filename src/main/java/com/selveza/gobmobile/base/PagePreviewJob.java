/*
 * Holds one request to render a page preview: a document id, a page number, an optional password
 * and a priority, plus the PreviewCreatedCommand whose result field carries the rendered output.
 * setData writes into that shared command and getData reads it back. Ordering puts higher priority
 * first, and equality depends only on the document and page.
 */
package com.selveza.gobmobile.base;

/**
 * Page preview job, ordered by priority.
 */
public class PagePreviewJob implements Comparable<PagePreviewJob>
{
	private PreviewCreatedCommand command;

	private long documentId;
	private int page;
	private String password;
	private long priority;

	public PagePreviewJob(PreviewCreatedCommand command,
			long documentId,
			Integer page,
			String password,
			long priority)
	{
		this.command = command;
		this.documentId = documentId;
		// The page argument is an Integer that is unboxed here, so a null page throws
		// NullPointerException.
		this.page = page;
		this.password = password;
		this.priority = priority;
	}

	public boolean isInitialized()
	{
		// Both ids must be positive; zero or a negative value counts as not set.
		return documentId > 0 && page > 0;
	}

	PreviewCreatedCommand getCommand()
	{
		return this.command;
	}

	public Integer getKey()
	{
		return page;
	}

	public void setData(PreviewTaskLoader.PreviewTaskLoaderResult result)
	{
		if (result != null)
		{
			this.command.result = result;
			// Stamps this job's page onto the result, so the consumer of the command knows which
			// page it belongs to. A null result is ignored and any earlier result stays.
			this.command.result.page = page;
		}
	}

	public PreviewTaskLoader.PreviewTaskLoaderResult getData()
	{
		return this.command.result;
	}

	public int getPage()
	{
		return page;
	}

	public String getPassword()
	{
		return password;
	}

	public Document getDocument()
	{
		// Looks the document up again on every call rather than caching it.
		return DocumentProviderHelper.findDocumentById(documentId);
	}

	@Override
	public int compareTo(PagePreviewJob another)
	{
		// The arguments are reversed so that higher priority sorts first: a job with priority 5
		// comes before one with 2.
		return Long.compare(another.priority, this.priority);
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof PagePreviewJob))
		{
			return false;
		}

		PagePreviewJob target = (PagePreviewJob) o;
		// Priority, password and command are ignored, so re-queuing the same page with a new
		// priority yields an equal job.
		return documentId == target.documentId && page == target.page;
	}

	@Override
	public int hashCode()
	{
		// Uses only documentId, which stays consistent with equals because equal jobs share it.
		// All pages of one document share a hash.
		return (int) documentId;
	}

	@Override
	public String toString()
	{
		return PagePreviewJob.class.getSimpleName() + " documentId=" + documentId + " page=" + page + " priority="
				+ priority;
	}
}
