package sdk;

/**
 * The context that navigation processors work in.
 */
public interface bz {

    /**
     * @return the data files of the context, or null when it has no data folder.
     */
    aj getDataManager();
}
