-- The WCW roster: name, page about the wrestler, roster code.
INSERT INTO player (name, url, roster_name) VALUES ('Sting', 'https://en.wikipedia.org/wiki/Sting_(wrestler)', 'WCW');
INSERT INTO player (name, url, roster_name) VALUES ('Goldberg', 'https://en.wikipedia.org/wiki/Bill_Goldberg', 'WCW');
INSERT INTO player (name, url, roster_name) VALUES ('Diamond Dallas Page', 'https://en.wikipedia.org/wiki/Diamond_Dallas_Page', 'WCW');
INSERT INTO player (name, url, roster_name) VALUES ('Booker T', 'https://en.wikipedia.org/wiki/Booker_T', 'WCW');
