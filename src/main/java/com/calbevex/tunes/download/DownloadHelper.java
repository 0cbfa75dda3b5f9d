/*
 * Wraps the Pump download library to queue track and attachment downloads, query their records and
 * rebuild tracks from finished records. Each track record is keyed by the track id as a string and
 * tagged with the track's Gson JSON. The query, cancel and delete methods look records up by that
 * key, and the listing methods parse the tag back into a Track. Grouping and search all start from
 * getAllAvailableDownloadedTracks. When a track download succeeds on Android 11+, the file is also
 * copied into the shared Music collection through MediaStore. File checks also try paths with
 * certain directory segments swapped for Music or Movies.
 */
package com.calbevex.tunes.download;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.calbevex.tunes.App;
import com.zenlemex.data.Album;
import com.zenlemex.data.Artist;
import com.zenlemex.data.Attachment;
import com.zenlemex.data.Track;
import com.google.gson.Gson;
import com.huxq17.download.Pump;
import com.huxq17.download.core.DownloadInfo;
import com.huxq17.download.core.DownloadListener;
import com.huxq17.download.core.DownloadRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadHelper {

    /**
     * Does nothing when url is null or empty. The record id is the track id, so isDownloaded,
     * getDownloadProgress and the delete methods find it, and the tag holds the whole track as
     * JSON for getAllAvailableDownloadedTracks to parse back.
     */
    public static void addToDownloadQueue(Track track, String url, DownloadListener downloadListener) {

        if (!TextUtils.isEmpty(url)) {
            String file = Tracks.getFileFromTrack(track).getPath();

            // This wrapper is always registered, even when the caller passes no listener, so the
            // public copy still runs on success. Each event is forwarded only when a caller
            // listener exists.
            DownloadListener listener = new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    if (downloadListener != null)
                        downloadListener.onProgress(progress);
                }

                @Override
                public void onSuccess() {

                    // Only if Android 11 or higher
                    copyToPublicMusicDir(App.getContext(), new File(file), track);

                    if (downloadListener != null)
                        downloadListener.onSuccess();
                }

                @Override
                public void onFailed() {
                    if (downloadListener != null)
                        downloadListener.onFailed();
                }
            };

            // One thread per download, 5 retries with a delay of 2000, and forceReDownload off.
            DownloadRequest.DownloadGenerator downloadGenerator = Pump.newRequest(url, file)
                    .setId(String.valueOf(track.id))
                    .setRetry(5, 2000)
                    .threadNum(1)
                    .forceReDownload(false)
                    .tag(new Gson().toJson(track));
            // The listener is attached to the generator before submit queues the request.
            downloadGenerator.listener(listener);
            downloadGenerator.submit();
        }
    }

    /**
     * Queues an attachment under its own id, prefixed so that it never takes the record of a track
     * with the same id. Its tag holds Attachment JSON, not Track JSON.
     */
    public static void addToDownloadQueue(Attachment attachment, String url, DownloadListener downloadListener) {

        if (!TextUtils.isEmpty(url)) {

            // The target path comes from Tracks.getFileFromAttachment rather than from a track.
            DownloadRequest.DownloadGenerator downloadGenerator = Pump.newRequest(url, Tracks.getFileFromAttachment(attachment).getPath())
                    .setId("attachment-" + attachment.getId())
                    .setRetry(5, 2000)
                    .threadNum(1)
                    .forceReDownload(false)
                    .tag(new Gson().toJson(attachment));

            // The caller's listener is passed straight through with no wrapper, so attachments get
            // no MediaStore copy.
            if (downloadListener != null)
                downloadGenerator.listener(downloadListener);

            downloadGenerator.submit();
        }
    }

    /**
     * Returns true only when a record exists under the track id and the library reports it
     * finished. It does not check that the file is still on disk. A null track or a missing record
     * gives false.
     */
    public static boolean isDownloaded(Track track) {
        if (track != null) {
            DownloadInfo downloadInfo = Pump.getDownloadInfoById(String.valueOf(track.id));

            if (downloadInfo != null) {
                return downloadInfo.isFinished();
            }
        }

        return false;
    }

    /**
     * Requires the record to be unfinished and its completed size below its content length. A
     * record with content length still 0 gives false, since 0 < 0 fails.
     */
    public static boolean isDownloading(Track track) {

        if (track != null) {
            DownloadInfo downloadInfo = Pump.getDownloadInfoById(String.valueOf(track.id));

            if (downloadInfo != null)
                return !downloadInfo.isFinished() && downloadInfo.getCompletedSize() < downloadInfo.getContentLength();
        }

        return false;
    }

    /**
     * Returns the library's progress value, or 0 for a null track or a missing record.
     */
    public static int getDownloadProgress(Track track) {
        if (track != null) {
            DownloadInfo downloadInfo = Pump.getDownloadInfoById(String.valueOf(track.id));

            if (downloadInfo != null)
                return downloadInfo.getProgress();
        }

        return 0;
    }


    public static List<DownloadInfo> getAllDownloadedList() {
        return Pump.getDownloadedList();
    }

    /**
     * Stops any running task before removing the record under the same key.
     */
    public static void cancelDownload(Track track) {
        if (track != null) {
            Pump.stop(String.valueOf(track.id));
            Pump.deleteById(String.valueOf(track.id));
        }
    }

    /**
     * Uses the record's own id, so it also works for attachment records with their "attachment-"
     * prefix. Any exception is printed and swallowed.
     */
    public static void cancelDownload(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            try {
                Pump.stop(downloadInfo.getId());
                Pump.deleteById(downloadInfo.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds tracks from finished records whose file still exists. Order is by creation time:
     * oldest first if sortByOldest, otherwise newest first. A tag that does not parse is skipped, and
     * so is an attachment's, whose file is not named as a track's download name.
     * The result is never null and is empty on any failure.
     */
    public static ArrayList<Track> getAllAvailableDownloadedTracks(boolean sortByOldest) {
        ArrayList<Track> tracks = new ArrayList<>();

        try {
            List<DownloadInfo> arrayList = getAllDownloadedList();
            if (arrayList != null && arrayList.size() > 0) {
                // Sorts the list returned by Pump in place by getCreateTime. For example, create
                // times 5 and 9 give 5, 9 when sortByOldest is set, and 9, 5 otherwise.
                if (sortByOldest)
                    Collections.sort(arrayList, (o1, o2) -> Long.compare(o1.getCreateTime(), o2.getCreateTime()));
                else
                    Collections.sort(arrayList, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));

                for (DownloadInfo item : arrayList) {

                    // Unfinished records are skipped. The file check also accepts the Music or
                    // Movies fallback path.
                    if (item.isFinished()) {
                        if (isFileExist(item.getFilePath())) {
                            try {
                                Track track = new Gson().fromJson(item.getTag(), Track.class);
                                // Only the file name is compared, not the directory, so a record
                                // whose file is found only at a fallback path still matches its
                                // track.
                                if (track != null && new File(item.getFilePath()).getName().equals(track.getDownloadName())) {
                                    tracks.add(track);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return tracks;
    }

    /**
     * Tries the recorded path first. Next it tries a copy with "Download/beepTemp" or "pump_cache"
     * replaced by "Music", then the same with "Movies". For example, ".../pump_cache/a.mp3" is
     * next tried as ".../Music/a.mp3". A null path makes new File throw NullPointerException,
     * which is caught and gives false.
     */
    private static Boolean isFileExist(String path) {
        try {
            if (new File(path).exists())
                return true;
            else {
                // Both replacements run in sequence, so a path holding both segments has both
                // changed. A variant counts only when it differs from the original, which skips a
                // repeated check.
                String changedPath = path.replace("Download/beepTemp", "Music").replace("pump_cache", "Music");
                if (!changedPath.equals(path) && new File(changedPath).exists())
                    return true;
                else {
                    changedPath = path.replace("Download/beepTemp", "Movies").replace("pump_cache", "Movies");
                    if (!changedPath.equals(path) && new File(changedPath).exists())
                        return true;
                    else
                        return false;
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean hasOfflineDownloads() {
        // Builds and parses the full list just to test for emptiness, so its cost grows with the
        // number of records.
        ArrayList<Track> offlineTracks = getAllAvailableDownloadedTracks(false);
        return offlineTracks != null && offlineTracks.size() > 0;
    }

    public static DownloadInfo getDownloadInfo(Track track) {

        // Returns null for a null track or when no record has the track id.
        if (track != null)
            return Pump.getDownloadInfoById(String.valueOf(track.id));

        return null;
    }

    /**
     * Reports the recorded content length, not the size measured on disk. It returns the string
     * "0" unless the record is finished and its file is found.
     */
    public static String getDownloadedFileSize(Track track) {

        DownloadInfo downloadInfo = getDownloadInfo(track);
        if (downloadInfo != null && downloadInfo.isFinished() && isFileExist(downloadInfo.getFilePath())) {

            return readableFileSize(downloadInfo.getContentLength());
        }

        return "0";
    }

    /**
     * digitGroups is the whole part of log base 1024 of size. For 1536 bytes,
     * log10(1536)/log10(1024) ≈ 1.06, which gives 1, and 1536/1024 = 1.5 formats as "1.5 kB". The
     * pattern keeps at most one decimal and groups thousands.
     */
    private static String readableFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

    }

    /**
     * Removes the record first, then deletes the file at the recorded path or at the first
     * existing fallback, Music before Movies. The result of File.delete is ignored, and any
     * exception is printed and swallowed.
     */
    public static void deleteDownloadedTrack(Track track) {
        try {
            DownloadInfo downloadInfo = getDownloadInfo(track);
            if (downloadInfo != null) {
                Pump.stop(downloadInfo.getId());
                Pump.deleteById(downloadInfo.getId());

                File file = new File(downloadInfo.getFilePath());
                if (!file.exists()) {
                    String changedPath = downloadInfo.getFilePath().replace("Download/beepTemp", "Music").replace("pump_cache", "Music");
                    if (new File(changedPath).exists())
                        file = new File(changedPath);
                    else {
                        changedPath = downloadInfo.getFilePath().replace("Download/beepTemp", "Movies").replace("pump_cache", "Movies");
                        if (new File(changedPath).exists())
                            file = new File(changedPath);
                        else {
                            // None of the paths exist here, so the exists check below skips the
                            // delete.
                            file = new File(downloadInfo.getFilePath());
                        }
                    }
                }

                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Groups downloaded tracks (newest first) by each artist in firstArtists, so one track can
     * appear under several artists. The first Artist object seen for an id becomes the group, and
     * its tracks field is overwritten in place. That object is the one inside the parsed track.
     * Lookup is a linear scan of the groups found so far.
     */
    public static ArrayList<Artist> getAllAvailableDownloadedTracksByArtists() {
        ArrayList<Artist> artists = new ArrayList<>();
        ArrayList<Track> tracks = getAllAvailableDownloadedTracks(false);
        if (tracks != null && tracks.size() > 0) {
            for (Track track : tracks) {

                if (track.firstArtists != null && track.firstArtists.size() > 0) {

                    artistsLoop:
                    for (Artist thisArtist : track.firstArtists) {

                        for (Artist artistInReturn : artists) {

                            if (artistInReturn.id == thisArtist.id) {
                                artistInReturn.tracks.add(track);
                                // This moves on to the track's next artist, not to the next track.
                                continue artistsLoop;
                            }
                        }

                        thisArtist.tracks = new ArrayList<>();
                        thisArtist.tracks.add(track);
                        artists.add(thisArtist);
                    }
                }
            }
        }
        return artists;
    }

    /**
     * Groups each track under its single album. Tracks with no album are left out. The first album
     * object seen for an id is reused as the group, and its tracks field is replaced.
     */
    public static ArrayList<Album> getAllAvailableDownloadedTracksByAlbums() {
        ArrayList<Album> albums = new ArrayList<>();
        ArrayList<Track> tracks = getAllAvailableDownloadedTracks(false);
        if (tracks != null && tracks.size() > 0) {

            trackLoop:
            for (Track track : tracks) {

                if (track.album != null) {

                    for (Album album : albums) {
                        if (album.id == track.album.id) {
                            album.tracks.add(track);
                            // This moves to the next track, since a track belongs to only one
                            // album.
                            continue trackLoop;
                        }
                    }

                    track.album.tracks = new ArrayList<>();
                    track.album.tracks.add(track);
                    albums.add(track.album);
                }
            }
        }

        return albums;
    }

    /**
     * Does a case-sensitive substring match on the main artist name, album name or track name, in
     * newest-first order. An empty keyword matches any track with one of these fields non-null. A
     * null keyword makes String.contains throw NullPointerException once a checked field is
     * non-null.
     */
    public static ArrayList<Track> searchDownloadedTracks(String keyword) {
        ArrayList<Track> tracks = new ArrayList<>();

        ArrayList<Track> downloadedTracks = DownloadHelper.getAllAvailableDownloadedTracks(false);
        if (downloadedTracks != null && downloadedTracks.size() > 0) {

            for (Track item : downloadedTracks) {

                // The contains check on the result list keeps a track that matches on several
                // fields from being added twice.
                if (item.getMainArtistName() != null && item.getMainArtistName().contains(keyword) && !tracks.contains(item)) {
                    tracks.add(item);
                }

                if (item.album != null && item.album.name != null && item.album.name.contains(keyword) && !tracks.contains(item)) {
                    tracks.add(item);
                }

                if (item.name != null && item.name.contains(keyword) && !tracks.contains(item)) {
                    tracks.add(item);
                }
            }
        }

        return tracks;
    }

    /**
     * Works only on API 30 (R) or higher and only when the source file exists. It inserts a
     * pending audio row in the primary external volume, streams the file into it in 4096-byte
     * chunks, then clears the pending flag. Any exception is printed and swallowed.
     */
    private static void copyToPublicMusicDir(Context context, File source, Track track) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && source != null && source.exists()) { // Android 11+

            try {
                ContentValues values = new ContentValues();
                // Sets the display name from getDownloadName and a fixed audio/mpeg MIME type. The
                // album is an empty string when the track has none.
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, track.getDownloadName());
                values.put(MediaStore.Audio.Media.TITLE, track.name);
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.Audio.Media.ARTIST, track.getMainArtistName());
                values.put(MediaStore.Audio.Media.ALBUM, track.album != null ? track.album.name : "");
                // IS_PENDING 1 hides the new item from other apps while its bytes are written.
                values.put(MediaStore.Audio.Media.IS_PENDING, 1);

                // Save to: Music/Zenlemex/
                values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC + "/Zenlemex");

                Uri audioCollection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                // insert can return null, in which case nothing is copied or finalized.
                Uri newUri = context.getContentResolver().insert(audioCollection, values);

                if (newUri != null) {
                    try (InputStream is = new FileInputStream(source);
                         OutputStream os = context.getContentResolver().openOutputStream(newUri)) {
                        // If no output stream is returned, nothing is written, yet the row is
                        // still marked not pending below.
                        if (os != null) {
                            byte[] buffer = new byte[4096];
                            int len;
                            while ((len = is.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                            }
                        }
                    }

                    // Finalize the entry
                    values.clear();
                    // The earlier clear leaves only IS_PENDING, so the update changes only that
                    // flag.
                    values.put(MediaStore.Audio.Media.IS_PENDING, 0);
                    context.getContentResolver().update(newUri, values, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
