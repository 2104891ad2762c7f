/*
 * Lists thirteen transfer event kinds: start, size and count reports, then failure or completion.
 */
package app.hotspot;

public enum TransferEvent {
    StartReciever,
    TotalDataSize,
    ImagesSize,
    VideosSize,
    AudiosSize,
    NumberOfContacts,
    NumberOfCallLogs,
    NumberOfCalenderEvents,
    NumberOfDocuments,
    NumberOfMessages,
    NumberOfApplications,
    SendingFailed,
    SendingComplete
}
