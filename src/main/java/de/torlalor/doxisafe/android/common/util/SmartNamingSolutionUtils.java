/*
 * Finds file names that collide neither with existing files nor with a given list, by adding or
 * replacing a three-digit _NNN suffix before the extension. apply and applyToFile probe the disk
 * in a loop until a free name turns up.
 */
package de.torlalor.doxisafe.android.common.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public class SmartNamingSolutionUtils {
	/**
	 * When withNumber is false the plain name is tried first; if it exists, numbering is switched
	 * on and the increment is undone so that numbering starts at _001. Example: report.txt with
	 * extension pdf gives report.pdf, or report_001.pdf if report.pdf exists.
	 */
	public static String generateFileName(String directoryPath, String fileName, String extension, boolean withNumber) {
		for (int i = 1;; ++i) {
			String name = FilenameUtils.getBaseName(fileName);
			
			if (withNumber) {
				name += "_" + String.format("%03d", i);
			}
			name += "." + extension;
			File file = new File(directoryPath, name);
			if (!file.exists()) {
				return file.getAbsolutePath();
			}
			if (!withNumber) {
				withNumber = true;
				i--;
			}
		}
	}
	
	public static File apply(File file) {
		String directoryPath = file.getParent();
		String fileName = file.getName();
		int digit = 1;
		File targetFile = file;

		// Suffixes start at _002 because digit is incremented before use, and the result stays in
		// the file's own directory.
		while (targetFile.exists()) {
			String suffixedName = generateFileNameWithNumberSuffix(fileName, ++digit);
			targetFile = new File(directoryPath, suffixedName);
		}
		
		return targetFile;
	}
	
	public static File applyToFile(File file) {
		File targetFolder = DirectoryUtils.createDocumentsDirectory();
		String targetDirectoryPath = targetFolder.getAbsolutePath();
		targetFolder = DirectoryUtils.createDownloadDirectory();
		String downloadDirectoryPath = targetFolder.getAbsolutePath();
		int digit = 0;
		File targetFile = file;
		File downloadFile = targetFile;
		// The first check uses the passed file itself. Later candidates, from _001 upward, must be
		// free in both the documents and download directories, and the documents path is returned.
		while (targetFile.exists() || downloadFile.exists()) {
			String fileName = file.getName();
			fileName = generateFileNameWithNumberSuffix(fileName, ++digit);
			targetFile = new File(targetDirectoryPath, fileName);
			downloadFile = new File(downloadDirectoryPath, fileName);
		}
		return targetFile;
	}
	
	public static List<File> getDirectoriesToSearch(String fileName) {
		File targetDirectory = DirectoryUtils.createDocumentsDirectory();
		File downloadDirectory = DirectoryUtils.createDownloadDirectory();
		File targetFile = new File(targetDirectory, fileName + ".pdf");
		File downloadFile = new File(downloadDirectory, fileName + ".pdf");
		
		List<File> listFiles = new ArrayList<>();
		listFiles.add(targetFile);
		listFiles.add(downloadFile);
		
		return listFiles;
	}
	
	public static String generateFileNameWithNumberSuffix(String fileName, int digit) {
		String baseName = FilenameUtils.removeExtension(fileName);
		String extension = FilenameUtils.getExtension(fileName);
		
		// A trailing _NNN is replaced rather than stacked: scan_002.pdf with 5 gives scan_005.pdf,
		// and scan.pdf gives scan_005.pdf as well.
		if (baseName.length() > 4 && baseName.matches(".*_\\d{3}$")) {
			return baseName.substring(0, baseName.length() - 4) + "_" + String.format("%03d", digit) +
					(!extension.isEmpty() ? "." + extension : "");
		} else {
			return baseName + "_" + String.format("%03d", digit) +
					(!extension.isEmpty() ? "." + extension : "");
		}
	}
	
	public static String generateFileNameWithNumberSuffix(String fileName,
														  List<String> pdfNames,
														  int digit) {
		String candidate = fileName;
		if (digit != 0) {
			String extension = FilenameUtils.getExtension(fileName);
			// The last four characters of the original name are cut, which drops .pdf from a.pdf.
			// Each clash recurses with digit + 1 on the original name, so a.pdf that is already in
			// the list at digit 0 becomes a_001.pdf.
			candidate = fileName.substring(0, fileName.length() - 4) + "_" + String.format("%03d", digit) +
					(extension.isEmpty() ? "" : "." + extension);
		}
		
		for (String pdfFileName : pdfNames) {
			if (candidate.equals(pdfFileName)) {
				candidate = generateFileNameWithNumberSuffix(fileName, pdfNames, digit + 1);
				break;
			}
		}
		
		return candidate;
	}
}
