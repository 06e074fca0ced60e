package datev.de.dcal
