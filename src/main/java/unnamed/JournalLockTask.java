/*
 * Rewrites the journal entry of the current profile's databaselock record with the server
 * timestamp, then always clears the owning action's running flag.
 */
package unnamed;

import java.util.Objects;

final class JournalLockTask implements Runnable {

    private JournalLockAction owner = null;

    JournalLockTask( JournalLockAction owner ){
        super();
        Objects.requireNonNull( owner );
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            Session profkeyStore = this.owner.session.profileTable;
            String currentProfile = this.owner.project.currentProfile;
            // Only the journal entry of the lock record just read is replaced; the table locks in
            // the same record stay.
            String data = profkeyStore.store.readDatabase( currentProfile, "databaselock", "privateDataTable", true );
            // A null read means there is no record to update, so nothing is written.
            if( data != null ){
                KeyValueStore lockPropStore = new KeyValueStore( data );
                lockPropStore.put( "journal", profkeyStore.store.getServerTimestamp() );
                profkeyStore.store.writeDatabase( currentProfile, "databaselock", "privateDataTable", lockPropStore.serialize() );
            }
        }
        finally {
            // Cleared even when the read or write throws, so the action can start another run.
            this.owner.running = false;
        }
    }

}
