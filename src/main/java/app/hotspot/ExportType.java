/*
 * Lists nine export kinds: four CSV record sets and five file categories.
 */
package app.hotspot;

public enum ExportType {
    ContactsCsv,
    MessagesCsv,
    CallLogsCsv,
    CalendarCsv,
    VideoType,
    AudioType,
    ImageType,
    DocumentType,
    ApplicationType
}
