/*
 * Abstract type implementing IMediaSession that adds no members of its own.
 */
package app.session;

import analytics.IMediaSession;

abstract public class MediaSessionBase implements IMediaSession {

}
