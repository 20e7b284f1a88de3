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
            // Nothing is written when there is no existing lock record; otherwise only the journal
            // entry of the record just read is replaced.
            String data = profkeyStore.store.readDatabaseValue( currentProfile, "databaselock", profkeyStore.userId, true );
            if( data != null ){
                KeyValueStore lockPropStore = new KeyValueStore( data );
                lockPropStore.put( "journal", profkeyStore.store.currentTimestamp() );
                profkeyStore.store.writeDatabaseBytes( currentProfile, "databaselock", profkeyStore.userId, lockPropStore.serialize() );
            }
        }
        finally {
            // Cleared even when the read or write throws, so the next action can start again.
            this.owner.running = false;
        }
    }

}
