package com.selnevo.amaze.module.detail;

/**
 * The detail screen opened from a list (amaze://d-list?index=): the card handed over as extra
 * data, shown as DetailActivity shows it.
 */
public class DetailListActivity extends DetailActivity {
}
